/*
 * One named tone made of up to six steps, each with two frequencies, two amplitudes and a
 * duration.
 */
package poc;

class Tones {
      String name="";
      int numst; // Num of Subtones
      int[] dur=new int[6];
      int[] amp1=new int[6];
      int[] freq1=new int[6];  
      int[] amp2=new int[6];
      int[] freq2=new int[6];

      /**
       * Writes step i into all five arrays; i must be 0 to 5, and numst is not changed.
       */
      public void setSubTone(int i,int fr1,int am1,int fr2,int am2,int d) {
          amp1[i]=am1;
          freq1[i]=fr1;
          amp2[i]=am2;
          freq2[i]=fr2;
          dur[i]=d;
      }
  }
